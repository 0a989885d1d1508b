canUserList=${canUserList} canUserShow=${canUserShow} canUserEdit=${canUserEdit} canReport=${canReport}
